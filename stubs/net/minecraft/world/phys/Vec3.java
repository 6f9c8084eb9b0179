// Stand-in for the game.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0.0D, 0.0D, 0.0D);

    public Vec3 m_82546_(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }

    public double m_82556_() { return x * x + y * y + z * z; }

    public Vec3 m_82541_() {
        double length = Math.sqrt(m_82556_());
        return length < 1.0E-4D ? f_82478_ : new Vec3(x / length, y / length, z / length);
    }

    public Vec3 m_82490_(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
