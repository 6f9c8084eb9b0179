// Stand-in for the game.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two of the game's formatting codes are defined here.
     */
    GRAY, RED
}
