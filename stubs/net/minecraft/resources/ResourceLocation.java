// Stand-in for the game.
package net.minecraft.resources;

import java.util.Objects;

/** A namespaced id, "namespace:path"; without a colon the namespace is minecraft. */
public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        // An id that starts with a colon gets an empty namespace here, where the game gives it
        // minecraft.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new ResourceLocationException("Non [a-z0-9_.-] character in id: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (ResourceLocationException exception) {
            return null;
        }
    }

    public String m_135827_() { return namespace; }

    public String m_135815_() { return path; }

    @Override
    public boolean equals(Object other) {
        // Equal only to the same class, so never to a ModelResourceLocation, where the game tests
        // with instanceof.
        return other != null && other.getClass() == getClass()
                && namespace.equals(((ResourceLocation) other).namespace) && path.equals(((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() { return Objects.hash(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
