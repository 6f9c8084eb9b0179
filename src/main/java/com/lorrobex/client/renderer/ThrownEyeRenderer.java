/*
 * Draws a thrown eye as the item stack it carries, turned toward the camera, scaled to three
 * quarters and casting no shadow. The stack is read from the entity's synced data, so the client
 * shows whatever item the server assigned. For an empty stack only the base renderer's part runs.
 */
package com.lorrobex.client.renderer;

import com.lorrobex.entity.ThrownEyeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ThrownEyeRenderer extends EntityRenderer<ThrownEyeEntity> {

    private final ItemRenderer itemRenderer;

    public ThrownEyeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.m_174025_();
        // A shadow radius of zero keeps the floating eye from casting a shadow.
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(
            ThrownEyeEntity entity,
            float entityYaw,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight
    ) {
        ItemStack stack = entity.getItemStack();

        if (!stack.m_41619_()) {
            poseStack.m_85836_();
            // Rotating by the camera orientation keeps the flat item facing the viewer from any
            // angle.
            poseStack.m_252781_(f_114476_.m_253208_());
            poseStack.m_85841_(0.75F, 0.75F, 0.75F);

            // The GUI display context renders the item as its flat slot icon rather than a held or
            // dropped pose. Passing the level and entity id lets the item model's overrides run,
            // so per-eye models show here as well.
            itemRenderer.m_269128_(
                    stack,
                    ItemDisplayContext.GUI,
                    packedLight,
                    OverlayTexture.f_118083_,
                    poseStack,
                    buffer,
                    entity.m_9236_(),
                    entity.m_19879_()
            );

            // This pop must pair with the push above, or the rotation and scale would leak into
            // later rendering.
            poseStack.m_85849_();
        }

        super.m_7392_(
                entity,
                entityYaw,
                partialTick,
                poseStack,
                buffer,
                packedLight
        );
    }

    @Override
    public ResourceLocation m_5478_(ThrownEyeEntity entity) {
        return null;
    }
}
