/*
 * Client-side mod-bus hooks that make per-eye models available. Before baking, each JSON file
 * listed under models/item/eyes is registered as an extra model, so it is baked even though no
 * item points at it. After baking, the eye item's inventory model is replaced by an EyeBakedModel
 * that wraps it and later picks those extra models by id. The same class also binds the thrown eye
 * entity type to its renderer.
 */
package com.lorrobex.client;

import com.lorrobex.LorroBex;
import com.lorrobex.client.renderer.ThrownEyeRenderer;
import com.lorrobex.registry.CSEEntities;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = LorroBex.MODID,
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class EyeModelClient {

    @SubscribeEvent
    public static void onRegisterAdditionalModels(
            ModelEvent.RegisterAdditional event
    ) {
        Minecraft.m_91087_()
                .m_91098_()
                .m_214159_(
                        "models/item/eyes",
                        location -> location.m_135815_().endsWith(".json")
                )
                .keySet()
                .forEach(location -> {

                    // Example: models/item/eyes/ender.json becomes model id item/eyes/ender in the
                    // same namespace, and a definition's icon must use that form to match.
                    String path = location.m_135815_();

                    String modelPath = path.substring(
                            "models/".length(),
                            path.length() - ".json".length()
                    );

                    ResourceLocation modelId = new ResourceLocation(
                            location.m_135827_(),
                            modelPath
                    );

                    event.register(modelId);
                });
    }

    @SubscribeEvent
    public static void onModifyBakingResult(
            ModelEvent.ModifyBakingResult event
    ) {
        // Inventory variant of the mod's eye item model; the wrapper has to replace exactly this
        // key, or the item keeps rendering the unwrapped model.
        ModelResourceLocation eyeModelLocation = new ModelResourceLocation(
                new ResourceLocation(
                        LorroBex.MODID,
                        "eye"
                ),
                "inventory"
        );

        Map<ResourceLocation, BakedModel> models =
                event.getModels();

        BakedModel baseModel = models.get(eyeModelLocation);

        // Without a baked base model, the map is left unchanged and no per-stack eye models are
        // applied.
        if (baseModel == null) {
            System.err.println(
                    "[Custom Structure Eye] Could not find the base Eye model: "
                            + eyeModelLocation
            );
            return;
        }

        models.put(
                eyeModelLocation,
                new EyeBakedModel(baseModel)
        );

        System.out.println(
                "[Custom Structure Eye] Eye base model registered successfully."
        );
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(CSEEntities.THROWN_EYE.get(), ThrownEyeRenderer::new);
    }
}
