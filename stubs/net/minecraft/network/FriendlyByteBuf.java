// Stand-in for the game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalArgumentException("VarInt too big");
            }
            byte next = source.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }

    /**
     * Writes a string of any length, where the game refuses one over 32767 characters.
     */
    public void m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130136_(int maxLength) {
        int byteLength = m_130242_();
        // Throws IllegalArgumentException here and below, where the game throws netty's
        // DecoderException.
        if (byteLength < 0 || byteLength > maxLength * 3) {
            throw new IllegalArgumentException("String of " + byteLength + " bytes is longer than allowed: " + maxLength);
        }
        String value = source.readCharSequence(byteLength, StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String of " + value.length() + " characters is longer than allowed: " + maxLength);
        }
        return value;
    }

    public String m_130277_() { return m_130136_(32767); }

    public void m_130085_(ResourceLocation id) { m_130070_(id.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    public void writeDouble(double value) { source.writeDouble(value); }

    public double readDouble() { return source.readDouble(); }

    public void writeBoolean(boolean value) { source.writeBoolean(value); }

    public boolean readBoolean() { return source.readBoolean(); }
}
