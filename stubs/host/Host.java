// Stand-in for the game with Forge: the host's part, which loads the mod and drives it as the game would.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/** A client with its integrated server, holding the one mod that its META-INF/mods.toml shows on the class path. */
public final class Host {
    private static Host booted;

    public final IEventBus forgeBus = new IEventBus();
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public final Map<ResourceLocation, CreativeModeTab> tabs = new LinkedHashMap<>();
    public final Map<ResourceLocation, ShapelessRecipe> recipes = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public final EntityRenderDispatcher renderDispatcher = new EntityRenderDispatcher();
    public final ItemRenderer itemRenderer = new ItemRenderer();
    private final Path modRoot;

    /** Reads each recipe through the serializer that its "type" names, as the game's recipe manager does. */
    private final SimpleJsonResourceReloadListener recipeManager = new SimpleJsonResourceReloadListener(new Gson(), "recipes") {
        @Override
        protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profiler) {
            recipes.clear();
            jsons.forEach((id, json) -> {
                try {
                    JsonObject object = json.getAsJsonObject();
                    ResourceLocation type = new ResourceLocation(object.get("type").getAsString());
                    // Only recipes that read as ShapelessRecipe are kept, unlike the game's recipe
                    // manager, which keeps every recipe type.
                    if (ForgeRegistries.RECIPE_SERIALIZERS.getValue(type).m_6729_(id, object) instanceof ShapelessRecipe recipe) {
                        recipes.put(id, recipe);
                    }
                } catch (RuntimeException exception) {
                    System.err.println("Skipped recipe " + id + ": " + exception);
                }
            });
        }
    };

    /** Loads the mod once, as Forge does; later calls give the same host. */
    public static synchronized Host boot() throws Exception {
        if (booted == null) {
            booted = new Host();
        }
        return booted;
    }

    private Host() throws Exception {
        modRoot = Path.of(getClass().getClassLoader().getResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(modRoot)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = modRoot.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name, false, getClass().getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
        }
        // RegisterEvent goes to these three registries and the tab registry only. Forge posts it
        // for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.RECIPE_SERIALIZERS)) {
            modBus.post(new RegisterEvent(registry.getRegistryKey(), registry));
        }
        RegisterEvent tabEvent = new RegisterEvent(Registries.f_279569_, null);
        modBus.post(tabEvent);
        tabEvent.entries.forEach((id, tab) -> tabs.put(id, (CreativeModeTab) tab));
    }

    /** Reloads the mod's data and the packs' as data packs: the listeners that the mod adds, then the recipes. */
    public void reload(Path... packs) {
        ResourceManager data = new ResourceManager("data", packStack(packs));
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        forgeBus.post(event);
        event.addListener(recipeManager);
        // Listeners run one after another on this thread. The game prepares them off the main
        // thread.
        event.listeners.forEach(listener -> listener.reload(data));
    }

    /** A server level whose structure registry holds each structure given, placed at its spot. */
    public ServerLevel level(Map<ResourceLocation, BlockPos> structures) {
        Registry<Structure> registry = new Registry<>();
        ChunkGenerator generator = new ChunkGenerator();
        structures.forEach((id, pos) -> generator.placed.add(
                Pair.of(pos, registry.register(ResourceKey.m_135785_(Registries.f_256944_, id), new Structure()))));
        RegistryAccess access = new RegistryAccess();
        access.add(Registries.f_256944_, registry);
        return new ServerLevel(access, generator);
    }

    /** Logs a player in at 0,64,0, with its client player beside it. */
    public ServerPlayer login(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.0D, 64.0D, 0.0D);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel());
        forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Loads the client's models from the mod's and the packs' assets, then its entity renderers. */
    public void loadModels(Path... packs) {
        Minecraft client = Minecraft.m_91087_();
        client.resourceManager = new ResourceManager("assets", packStack(packs));
        Set<ResourceLocation> files = client.resourceManager.m_214159_("models", id -> id.m_135815_().endsWith(".json")).keySet();
        ModelEvent.RegisterAdditional additional = new ModelEvent.RegisterAdditional();
        modBus.post(additional);
        Map<ResourceLocation, BakedModel> models = new HashMap<>();
        additional.models.forEach(id -> bake(files, models, id, id));
        for (ResourceLocation item : ForgeRegistries.ITEMS.getKeys()) {
            bake(files, models, new ResourceLocation(item.m_135827_(), "item/" + item.m_135815_()), new ModelResourceLocation(item, "inventory"));
        }
        modBus.post(new ModelEvent.ModifyBakingResult(models));
        client.m_91304_().models = models;
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(event);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(renderDispatcher, itemRenderer);
        event.providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    private static void bake(Set<ResourceLocation> files, Map<ResourceLocation, BakedModel> models, ResourceLocation model, ResourceLocation id) {
        ResourceLocation file = new ResourceLocation(model.m_135827_(), "models/" + model.m_135815_() + ".json");
        if (files.contains(file)) {
            models.put(id, new SimpleBakedModel(file));
        }
    }

    private List<Path> packStack(Path... packs) {
        List<Path> stack = new ArrayList<>(List.of(modRoot));
        stack.addAll(List.of(packs));
        return stack;
    }

    /** Ticks the level, then runs the work queued for the client's main thread. */
    public void tick(ServerLevel level) {
        level.tick();
        Minecraft.m_91087_().runAllTasks();
    }

    /** Uses the item in hand as the game does; null while that item is on cooldown. */
    public InteractionResultHolder<ItemStack> use(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // On cooldown this gives null, where the game passes without calling the item.
        if (stack.m_41619_() || player.m_36335_().getRemaining(stack.m_41720_()) > 0) {
            return null;
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        player.setItemInHand(hand, result.getObject().m_41619_() ? ItemStack.f_41583_ : result.getObject());
        return result;
    }

    /** What a 3x3 grid holding these stacks crafts with the recipe: empty unless it matches. */
    public ItemStack craft(ShapelessRecipe recipe, ServerLevel level, ItemStack... grid) {
        CraftingContainer container = new CraftingContainer(3, 3, grid);
        boolean matches = recipe.m_8004_(3, 3) && recipe.m_5818_(container, level);
        return matches ? recipe.m_5874_(container, level.m_9598_()) : ItemStack.f_41583_;
    }

    /** A stack's tooltip: its name and the item's lines, as the tooltip event leaves them. */
    public List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.m_41720_().m_7626_(stack)));
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        forgeBus.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    /** Saves the entity and loads the save into a new one of its type in its place, as leaving and coming back does. */
    public Entity saveAndLoad(Entity entity) {
        Entity loaded = entity.getType().create(entity.m_9236_());
        loaded.load(entity.save());
        entity.m_9236_().entities.set(entity.m_9236_().entities.indexOf(entity), loaded);
        return loaded;
    }
}
