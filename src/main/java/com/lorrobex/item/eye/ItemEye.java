/*
 * Item whose behaviour comes from an eye definition named by a resource id stored in the stack's
 * tag. createEyeStack writes that id and, if the definition is loaded, its model data; getEyeId
 * and getDefinition read it back on every use. On use, the server resolves the definition, finds
 * the nearest target structure and launches the eye, posting a message and leaving the stack
 * untouched when any step fails. The display name and tooltip come from the definition when
 * present. An inventory-tick hook keeps the stored model data in line with the current definition
 * after reloads.
 */
package com.lorrobex.item.eye;

import com.lorrobex.eye.EyeDefinition;
import com.lorrobex.eye.EyeDefinitionManager;
import com.lorrobex.eye.EyeLauncher;
import com.lorrobex.eye.EyeStructureFinder;
import com.lorrobex.registry.CSEItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * 自定义眼睛物品。
 *
 * 使用 ResourceLocation 作为 Eye ID，例如：
 * custom_structure_eye:my_first_eye
 */
public class ItemEye extends Item {

    /**
     * Tag key holding the eye id as a string such as custom_structure_eye:my_first_eye.
     */
    private static final String EYE_ID_TAG = "EyeId";
    /**
     * Written as an int and kept equal to the definition's model_data.
     */
    private static final String MODEL_DATA_TAG = "CustomModelData";

    public ItemEye(Properties properties) {
        super(properties);
    }

    /**
     * If the id is not loaded yet, no model data is written here; the inventory tick fills it in
     * once the definition appears.
     */
    public static ItemStack createEyeStack(ResourceLocation eyeId) {
        ItemStack stack = new ItemStack(CSEItems.EYE.get());

        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(EYE_ID_TAG, eyeId.toString());

        EyeDefinition definition = EyeDefinitionManager.get(eyeId);
        if (definition != null) {
            tag.m_128405_(MODEL_DATA_TAG, definition.modelData());
        }

        return stack;
    }

    @Nullable
    public static ResourceLocation getEyeId(ItemStack stack) {
        // A stack with no tag has no eye id.
        if (!stack.m_41782_()) {
            return null;
        }

        String id = stack.m_41783_().m_128461_(EYE_ID_TAG);

        // An absent or empty id string is treated as no eye.
        if (id.isEmpty()) {
            return null;
        }

        return ResourceLocation.m_135820_(id);
    }

    @Nullable
    public static EyeDefinition getDefinition(ItemStack stack) {
        // Returns null both when the stack has no id and when the id has no loaded definition.
        ResourceLocation id = getEyeId(stack);

        if (id == null) {
            return null;
        }

        return EyeDefinitionManager.get(id);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // The client side returns at once; lookup, search and launch run only on the server.
        if (level.f_46443_) {
            return InteractionResultHolder.m_19092_(stack, true);
        }

        EyeDefinition definition = getDefinition(stack);

        if (definition == null) {
            // The second argument sends the message to the player's action bar; the stack is
            // returned unchanged.
            player.m_5661_(
                    Component.m_237115_(
                            "message.custom_structure_eye.definition_missing"
                    ),
                    true
            );

            return InteractionResultHolder.m_19100_(stack);
        }

        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Searches outward from the player's block position.
        BlockPos target = EyeStructureFinder.findTarget(
                serverLevel,
                player.m_20183_(),
                definition
        );

        if (target == null) {
            player.m_5661_(
                    Component.m_237115_(
                            "message.custom_structure_eye.target_not_found"
                    ),
                    true
            );

            return InteractionResultHolder.m_19100_(stack);
        }

        boolean launched = EyeLauncher.launch(
                serverLevel,
                player,
                stack,
                target,
                definition
        );

        // On a refused spawn, neither cooldown nor consumption happens.
        if (!launched) {
            player.m_5661_(
                    Component.m_237115_(
                            "message.custom_structure_eye.launch_failed"
                    ),
                    true
            );

            return InteractionResultHolder.m_19100_(stack);
        }

        // Shrinks by one only after a successful launch, and not when the player's abilities flag
        // f_35937_ is set.
        if (definition.consumeOnUse() && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        EyeDefinition definition = getDefinition(stack);

        // Literal fallback when the stack's id is missing or not loaded.
        if (definition == null) {
            return Component.m_237113_("Unconfigured Eye");
        }

        // A non-blank translation key wins over display_name; the loader defaults the key to "",
        // so display_name is used unless a key is configured.
        if (definition.translationKey() != null && !definition.translationKey().isBlank()) {
            return Component.m_237115_(definition.translationKey());
        }

        return Component.m_237113_(definition.displayName());
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            @Nullable Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        super.m_7373_(stack, level, tooltip, flag);

        EyeDefinition definition = getDefinition(stack);

        // Only the red notice is shown; the id and range lines need a definition.
        if (definition == null) {
            tooltip.add(
                    Component.m_237113_("Eye definition not found")
                            .m_130940_(ChatFormatting.RED)
            );

            return;
        }

        tooltip.add(
                Component.m_237113_("ID: " + definition.id())
                        .m_130940_(ChatFormatting.GRAY)
        );

        tooltip.add(
                Component.m_237113_("Search Range: " + definition.searchRange())
                        .m_130940_(ChatFormatting.GRAY)
        );
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // Tag edits happen on the server only.
        if (level.f_46443_) return;
        EyeDefinition def = getDefinition(stack);
        if (def == null) return;
        CompoundTag tag = stack.m_41784_();
        // The tag is rewritten only when the value differs, so a stack whose model data already
        // matches is left alone. An absent int reads as 0, so a definition with model_data 0 never
        // adds the tag, while one with 5 writes 5 on the first tick.
        if (tag.m_128451_(MODEL_DATA_TAG) != def.modelData()) {
            tag.m_128405_(MODEL_DATA_TAG, def.modelData());
        }
    }
}
