// Stand-in for DataFixerUpper's Type: only a name for BlockEntityType.Builder.build(Type) (the mod passes null).
package com.mojang.datafixers.types;
public abstract class Type<A> {}
