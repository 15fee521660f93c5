// Stand-in for NeoForge's ExistingFileHelper: the stand-in has no resource packs to check against, so it is
package net.neoforged.neoforge.common.data;
public class ExistingFileHelper {
    public ExistingFileHelper(boolean enable) { }
}
