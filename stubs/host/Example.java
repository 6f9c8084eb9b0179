// Stand-in for the game: one short run of its part over a pack, printing what the mod computes.
package host;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/** Arguments: PACK (a folder with data/ and assets/), then structures as id@x,y,z; none runs the sample pack. */
public final class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            args = new String[] {"stubs/sample-pack", "minecraft:stronghold@6,58,-9"};
        }
        Map<ResourceLocation, BlockPos> structures = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] at = args[i].split("[@,]");
            structures.put(new ResourceLocation(at[0]), new BlockPos(Integer.parseInt(at[1]), Integer.parseInt(at[2]), Integer.parseInt(at[3])));
        }
        Path pack = Path.of(args[0]);
        Host host = Host.boot();
        host.reload(pack);
        ServerLevel level = host.level(structures);
        ServerPlayer player = host.login(level);
        host.tick(level);
        host.loadModels(pack);

        host.tabs.values().forEach(tab -> System.out.println(tab.getDisplayName().getString() + ": " + tab.getDisplayItems()));
        for (ShapelessRecipe recipe : host.recipes.values()) {
            ItemStack eye = host.craft(recipe, level, recipe.m_7527_().stream()
                    .map(ingredient -> new ItemStack(ingredient.items.get(0))).toArray(ItemStack[]::new));
            System.out.println("Recipe " + recipe.getId() + " crafts " + eye);
            System.out.println("  tooltip: " + host.tooltip(eye));
            System.out.println("  model: " + host.itemRenderer.getModel(eye, null, null, 0));

            player.setItemInHand(InteractionHand.MAIN_HAND, eye);
            player.lastMessage = null;
            int entities = level.entities.size();
            InteractionResultHolder<ItemStack> result = host.use(player, InteractionHand.MAIN_HAND);
            if (result == null || level.entities.size() == entities) {
                System.out.println("  use: " + (result == null ? "refused, on cooldown" : result.getResult() + ", " + player.lastMessage));
                continue;
            }
            Entity thrown = level.entities.get(entities);
            System.out.println("  use: thrown from " + thrown.m_20182_() + ", cooldown " + player.m_36335_().getRemaining(eye.m_41720_())
                    + ", left in hand: " + player.m_21120_(InteractionHand.MAIN_HAND));
            MultiBufferSource buffers = new MultiBufferSource();
            ((EntityRenderer<Entity>) host.renderers.get(thrown.getType())).m_7392_(thrown, 0.0F, 0.0F, new PoseStack(), buffers, 0);
            System.out.println("  drawn: " + buffers.drawn.get(0).model());
            int ticks = 0;
            for (; !thrown.isRemoved(); ticks++) {
                host.tick(level);
            }
            System.out.println("  stopped at " + thrown.m_20182_() + " after " + ticks + " ticks; dropped: "
                    + level.entities.stream().filter(ItemEntity.class::isInstance).toList());
        }
    }
}
