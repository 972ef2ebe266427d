// Stand-in for Minecraft's status effects.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Bare objects with no category or colour, unlike Minecraft's effects.
     */
    public static final MobEffect f_19596_ = new MobEffect(),
            f_19600_ = new MobEffect(),
            f_19603_ = new MobEffect(),
            f_19605_ = new MobEffect(),
            f_19606_ = new MobEffect(),
            f_19607_ = new MobEffect(),
            f_19608_ = new MobEffect(),
            f_19609_ = new MobEffect(),
            f_19610_ = new MobEffect(),
            f_19612_ = new MobEffect(),
            f_19614_ = new MobEffect();
}
