/*
 * Holds one thirst value between 0 and 100 that starts full. setThirst and addThirst clamp it, and
 * it round-trips through a "Thirst" float tag.
 */
package ixnomex.dahud;

import net.minecraft.nbt.CompoundTag;

public class PlayerStatsHandler {

    private float thirst = 100f;

    // Getter e setter
    public float getThirst() {
        return thirst;
    }

    public void setThirst(float value) {
        this.thirst = clamp(value);
    }

    public void addThirst(float amount) {
        setThirst(thirst + amount);
    }

    // logica per consumo thirst
    public void tickIdle() {
        // perdi 0.0007 thirst per tick
        thirst = clamp(thirst - 0.0007f);
    }

    // NBT Save
    public CompoundTag saveNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("Thirst", thirst);
        return tag;
    }

    // NBT Load
    public void loadNBT(CompoundTag tag) {
        // Without the key the current value stays; a present value is restored as stored, without
        // going through clamp.
        if (tag.m_128441_("Thirst")) {
            this.thirst = tag.m_128457_("Thirst");
        }
    }

    private float clamp(float v) {
        return Math.max(0f, Math.min(100f, v));
    }
}
