// Stand-in for NeoForge's EnumProxy: only what the mod calls. The constant it stands for is the stand-in enum's
package net.neoforged.fml.common.asm.enumextension;
import java.util.List;
public final class EnumProxy<T extends Enum<T>> {
    private final Class<T> enumClass;
    private final List<Object> parameters;
    private volatile T value;
    public EnumProxy(Class<T> enumClass, Object... parameters) { this(enumClass, java.util.Arrays.asList(parameters)); }
    public EnumProxy(Class<T> enumClass, List<Object> parameters) {
        this.enumClass = enumClass;
        this.parameters = List.copyOf(parameters.stream().map(p -> (Object) (p == null ? NULL : p)).toList());
    }
    private static final Object NULL = new Object();
    public Object getParameter(int idx) {
        Object parameter = parameters.get(idx);
        return parameter == NULL ? null : parameter;
    }
    public <P> P getParameter(int idx, Class<P> type) { return type.cast(getParameter(idx)); }
    public T getValue() {
        T result = value;
        if (result == null) {
            result = standin.EnumExtensions.valueOf(enumClass, this);
            value = result;
        }
        return result;
    }
}
