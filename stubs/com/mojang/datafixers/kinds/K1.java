// Stand-in for DataFixerUpper's K1: only what the mod calls.
package com.mojang.datafixers.kinds;
public interface K1 {}
