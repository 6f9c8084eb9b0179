package com.lorrobex;

import com.lorrobex.item.eye.ItemEye;

import host.Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Boots the mod once through the host's part, and writes small packs for each test. */
abstract class ModTest {
    /**
     * Shared by every test, since Host.boot gives one instance. Definitions stay until the next
     * reload.
     */
    static Host host;

    /**
     * A new empty folder for each test, so files from other tests never reach a reload.
     */
    @TempDir
    Path pack;

    @BeforeAll
    static void boot() throws Exception {
        host = Host.boot();
    }

    /** Writes each file, a path and its JSON (with ' for "), into the pack, then reloads it. */
    void reload(String[]... files) throws IOException {
        for (String[] file : files) {
            Path path = pack.resolve(file[0]);
            Files.createDirectories(path.getParent());
            // Every ' becomes ", so the JSON in tests cannot hold an apostrophe.
            Files.writeString(path, file[1].replace('\'', '"'));
        }
        host.reload(pack);
    }

    static String[] file(String path, String json) {
        return new String[] {path, json};
    }

    /** An eye definition file: eye t:name, aimed at strongholds, with the members given. */
    static String[] eye(String name, String members) {
        // members is spliced in after the targets, so it must start with a comma or be empty.
        return file("data/t/eyes/" + name + ".json",
                "{'id':'t:" + name + "','icon':'t:item/eyes/" + name + "','target_structures':['minecraft:stronghold']" + members + "}");
    }

    static ServerLevel strongholdAt(int x, int y, int z) {
        return host.level(Map.of(new ResourceLocation("minecraft:stronghold"), new BlockPos(x, y, z)));
    }

    static ItemStack eyeStack(String name) {
        return ItemEye.createEyeStack(new ResourceLocation("t", name));
    }
}
