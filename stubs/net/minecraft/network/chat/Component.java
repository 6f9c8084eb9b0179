// Stand-in for the game.
package net.minecraft.network.chat;

/** A chat text; a translatable one shows its key, as no language is loaded here. */
public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
