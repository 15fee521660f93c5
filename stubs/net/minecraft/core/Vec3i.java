// Stand-in for Minecraft's Vec3i: only what the mod calls.
package net.minecraft.core;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.List;
public class Vec3i implements Comparable<Vec3i> {
    private int x;
    private int y;
    private int z;
    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    protected Vec3i setX(int x) {
        this.x = x;
        return this;
    }
    protected Vec3i setY(int y) {
        this.y = y;
        return this;
    }
    protected Vec3i setZ(int z) {
        this.z = z;
        return this;
    }
    public Vec3i offset(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz); }
    public Vec3i offset(Vec3i other) { return offset(other.getX(), other.getY(), other.getZ()); }
    public Vec3i subtract(Vec3i other) { return offset(-other.getX(), -other.getY(), -other.getZ()); }
    public Vec3i multiply(int scale) { return new Vec3i(x * scale, y * scale, z * scale); }
    public Vec3i relative(Direction direction, int distance) {
        return offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
    }
    public Vec3i relative(Direction direction) { return relative(direction, 1); }
    public Vec3i above() { return relative(Direction.UP); }
    public Vec3i below() { return relative(Direction.DOWN); }
    public Vec3i cross(Vec3i o) { return new Vec3i(y * o.getZ() - z * o.getY(), z * o.getX() - x * o.getZ(), x * o.getY() - y * o.getX()); }
    public double distToCenterSqr(double px, double py, double pz) {
        double dx = getX() + 0.5 - px;
        double dy = getY() + 0.5 - py;
        double dz = getZ() + 0.5 - pz;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean equals(Object o) { return this == o || (o instanceof Vec3i v && v.getX() == getX() && v.getY() == getY() && v.getZ() == getZ()); }
    public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    public int compareTo(Vec3i other) {
        if (getY() != other.getY()) { return Integer.compare(getY(), other.getY()); }
        if (getZ() != other.getZ()) { return Integer.compare(getZ(), other.getZ()); }
        return Integer.compare(getX(), other.getX());
    }
    public String toString() { return "Vec3i{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
