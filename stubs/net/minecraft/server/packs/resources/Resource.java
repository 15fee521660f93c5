// Stand-in for Minecraft's Resource: one file of a pack, only what the mod calls.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Resource {
    /**
     * Nothing keeps the pack id; Minecraft's Resource does.
     */
    private final IoSupplier<InputStream> streamSupplier;

    /** Stand-in constructor: the id of the pack (class-path root) it comes from and how to open it. */
    public Resource(String sourcePackId, IoSupplier<InputStream> streamSupplier) { this.streamSupplier = streamSupplier; }
    public InputStream open() throws IOException { return streamSupplier.get(); }
    public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8)); }
}
