/*
 * Checks which baked model the client uses for eye stacks and how the thrown eye renderer draws
 * one. Definitions are reloaded first and models loaded afterwards, so an eye whose icon has a
 * model file gets that model. Any other eye falls back to the mod's base eye model.
 */
package com.lorrobex;

import static org.junit.jupiter.api.Assertions.*;

import com.lorrobex.registry.CSEEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

import com.lorrobex.entity.ThrownEyeEntity;

class EyeModelTest extends ModTest {
    private static final SimpleBakedModel BASE = new SimpleBakedModel(new ResourceLocation(LorroBex.MODID, "models/item/eye.json"));
    private static final SimpleBakedModel ICON = new SimpleBakedModel(new ResourceLocation("t:models/item/eyes/shown.json"));

    private static Object model(ItemStack stack) {
        return host.itemRenderer.getModel(stack, null, null, 0);
    }

    @Test
    void eachEyeShowsItsIconModelElseTheBaseModel() throws Exception {
        reload(eye("shown", ""), eye("lost", ""));
        // Only shown gets a model file. lost has a definition but no file, and unknown has
        // neither, so both must give BASE.
        Files.createDirectories(pack.resolve("assets/t/models/item/eyes"));
        Files.writeString(pack.resolve("assets/t/models/item/eyes/shown.json"), "{}");
        host.loadModels(pack);
        assertEquals(ICON, model(eyeStack("shown")));
        assertEquals(BASE, model(eyeStack("lost")));
        assertEquals(BASE, model(eyeStack("unknown")));
    }

    @Test
    void thrownEyeIsDrawnAsItsItemFacingTheCamera() throws Exception {
        // Reuses the first test to reload the eyes and load the models, which also fills
        // host.renderers.
        eachEyeShowsItsIconModelElseTheBaseModel();
        // Turns the camera 1 radian about Y. The drawn pose must be exactly that rotation scaled
        // by 0.75, with no other transform.
        host.renderDispatcher.cameraOrientation.rotationY(1.0F);
        Entity eye = new ThrownEyeEntity(CSEEntities.THROWN_EYE.get(), strongholdAt(0, 0, 0), 0, 0, 0, BlockPos.f_121853_, eyeStack("shown"), 1, 0);
        MultiBufferSource buffers = new MultiBufferSource();
        @SuppressWarnings("unchecked")
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) host.renderers.get(CSEEntities.THROWN_EYE.get());
        renderer.m_7392_(eye, 0.0F, 0.0F, new PoseStack(), buffers, 0);
        // Exactly one draw, using the shown eye's icon model.
        assertEquals(1, buffers.drawn.size());
        assertEquals(ICON, buffers.drawn.get(0).model());
        assertEquals(new Matrix4f().rotate(new Quaternionf().rotationY(1.0F)).scale(0.75F), buffers.drawn.get(0).pose());
    }
}
