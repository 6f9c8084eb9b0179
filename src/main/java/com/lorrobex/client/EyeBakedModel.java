/*
 * Item model wrapper that lets each eye stack render with its own model. It passes the geometry,
 * lighting, particle and transform queries it implements straight to the wrapped base model, and
 * replaces only the overrides. The overrides look up the stack's eye definition and swap in the
 * baked model named by its icon. When that lookup fails it falls back to the base model, so a
 * stack is not left without a model.
 */
package com.lorrobex.client;

import com.lorrobex.eye.EyeDefinition;
import com.lorrobex.item.eye.ItemEye;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class EyeBakedModel implements BakedModel {

    /**
     * Wrapped model: it answers all the delegated queries and is the fallback when a stack has no
     * usable eye model.
     */
    private final BakedModel baseModel;

    private final ItemOverrides overrides;

    public EyeBakedModel(BakedModel baseModel) {
        this.baseModel = baseModel;

        // Resolved per stack at render time from the stack's definition, so two stacks of the same
        // eye item can show different models.
        this.overrides = new ItemOverrides() {

            @Override
            public BakedModel m_173464_(
                    BakedModel originalModel,
                    ItemStack stack,
                    @Nullable ClientLevel level,
                    @Nullable LivingEntity entity,
                    int seed
            ) {
                EyeDefinition definition = ItemEye.getDefinition(stack);

                // Stacks with no matching definition keep the plain base model.
                if (definition == null) {
                    return baseModel;
                }

                ResourceLocation modelId = definition.icon();

                BakedModel selectedModel = Minecraft.m_91087_()
                        .m_91304_()
                        .getModel(modelId);

                // The model manager returns its missing-model placeholder for an id it has not
                // baked, so an identity comparison detects an absent icon; the message is printed
                // every time such a stack is rendered.
                if (selectedModel == Minecraft.m_91087_().m_91304_().m_119409_()) {
                    System.err.println(
                            "[Custom Structure Eye] Eye model is missing: " + modelId
                    );

                    return baseModel;
                }

                return selectedModel;
            }
        };
    }

    @Override
    public List<BakedQuad> m_213637_(
            @Nullable BlockState state,
            @Nullable Direction direction,
            RandomSource random
    ) {
        return baseModel.m_213637_(state, direction, random);
    }

    @Override
    public boolean m_7541_() {
        return baseModel.m_7541_();
    }

    @Override
    public boolean m_7539_() {
        return baseModel.m_7539_();
    }

    @Override
    public boolean m_7547_() {
        return baseModel.m_7547_();
    }

    @Override
    public boolean m_7521_() {
        return baseModel.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return baseModel.m_6160_();
    }

    @Override
    public ItemTransforms m_7442_() {
        return baseModel.m_7442_();
    }

    /**
     * Returning the custom overrides routes item rendering into the per-stack lookup above; the
     * base model's own overrides are not consulted.
     */
    @Override
    public ItemOverrides m_7343_() {
        return overrides;
    }
}
