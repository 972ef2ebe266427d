// Stand-in for Forge's capability manager.
package net.minecraftforge.common.capabilities;

public class CapabilityManager {
    /** A new capability a call: the mod asks once for each type. */
    public static <T> Capability<T> get(CapabilityToken<T> token) { return new Capability<>(); }
}
