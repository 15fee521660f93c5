// Stand-in for Minecraft's Property: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, Collection<T> values) {
        this.clazz = clazz;
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    public Collection<T> getPossibleValues() { return values; }
    public String getName(T value) { return value instanceof StringRepresentable s ? s.getSerializedName() : value.toString(); }
    @Override public boolean equals(Object o) { return this == o || o instanceof Property<?> p && clazz == p.clazz && name.equals(p.name) && values.equals(p.values); }
    @Override public int hashCode() { return 31 * clazz.hashCode() + name.hashCode(); }
}
