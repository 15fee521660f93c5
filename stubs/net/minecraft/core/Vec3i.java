// Stand-in for Minecraft's Vec3i: only what the mod calls.
package net.minecraft.core;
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
    public boolean equals(Object o) { return this == o || (o instanceof Vec3i v && v.getX() == getX() && v.getY() == getY() && v.getZ() == getZ()); }
    public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    public int compareTo(Vec3i other) {
        if (getY() != other.getY()) { return Integer.compare(getY(), other.getY()); }
        if (getZ() != other.getZ()) { return Integer.compare(getZ(), other.getZ()); }
        return Integer.compare(getX(), other.getX());
    }
    public String toString() { return "Vec3i{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
