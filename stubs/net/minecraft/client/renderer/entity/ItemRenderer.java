// Stand-in for the game's client; a renderer is not rebuilt.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** "Draws" an item by handing its model and the pose to the buffers. */
public class ItemRenderer {
    public BakedModel getModel(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        BakedModel model = Minecraft.m_91087_().m_91304_().getModel(
                new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(stack.m_41720_()), "inventory"));
        return model.m_7343_().m_173464_(model, stack, level instanceof ClientLevel client ? client : null, entity, seed);
    }

    /**
     * Ignores display context, light and overlay and only records the model with a copy of the top
     * pose, where the game draws the model's quads.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
            MultiBufferSource buffers, @Nullable Level level, int seed) {
                buffers.drawn.add(new MultiBufferSource.Drawn(getModel(stack, level, null, seed), new Matrix4f(poseStack.last())));
            }
}
