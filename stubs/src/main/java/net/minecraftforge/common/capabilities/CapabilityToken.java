// Stand-in for Forge's capability token.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}
