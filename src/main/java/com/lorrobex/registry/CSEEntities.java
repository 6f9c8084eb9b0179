/*
 * Registers the thrown eye entity type under the mod id through a deferred register, which has to
 * be attached to an event bus before the entry is created.
 */
package com.lorrobex.registry;

import com.lorrobex.LorroBex;
import com.lorrobex.entity.ThrownEyeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSEEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, LorroBex.MODID);

    /**
     * The type is built inside the supplier, so ThrownEyeEntity::new is bound as its factory only
     * when the entity registry fires, and other code must reach it through THROWN_EYE.
     */
    public static final RegistryObject<EntityType<ThrownEyeEntity>> THROWN_EYE = ENTITY_TYPES.register("thrown_eye",
            () -> EntityType.Builder.<ThrownEyeEntity>m_20704_(ThrownEyeEntity::new, MobCategory.MISC)
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("thrown_eye")
    );

    private CSEEntities() {
    }
}
