// Stand-in for the game's client.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ResourceManager resourceManager = new ResourceManager("assets", List.of());
    private final ModelManager modelManager = new ModelManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ResourceManager m_91098_() { return resourceManager; }

    public ModelManager m_91304_() { return modelManager; }

    /**
     * Always queues the task until runAllTasks, where the game runs it at once when called on its
     * own thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
