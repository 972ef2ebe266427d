// Stand-in for the game's entry point: plays one short session with the mod loaded.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
    /**
     * Ignores args, which the game's entry point parses as launch options.
     */
    public static void main(String[] args) throws Exception {
        var mc = new Minecraft(427, 240);
        ModLoader.loadMods();
        var player = new LocalPlayer(new Level(true), "Steve");
        mc.f_91074_ = player;
        player.health = 15;
        player.m_36324_().foodLevel = 14;
        player.f_36080_ = 0.5f;
        player.f_36078_ = 7;
        player.m_150109_().f_35974_.set(0, new ItemStack(new Item("apple"), 3));
        player.hands.put(InteractionHand.OFF_HAND, new ItemStack(new Item("torch"), 16));
        System.out.println("A frame (427x240):\n  " + String.join("\n  ", mc.renderFrame().drawn));

        mc.pressKey(75);
        mc.tick();
        Screen editor = mc.f_91080_;
        System.out.println("K pressed: screen " + editor.getClass().getSimpleName() + ", chat " + player.chat);
        editor.m_6375_(20, 15, 0);
        editor.m_7979_(210, 110, 0, 190, 95);
        editor.m_6348_(210, 110, 0);
        editor.m_6375_(130, 215, 0);
        editor.m_7979_(10, 10, 0, -120, -205);
        editor.m_6348_(10, 10, 0);
        editor.m_6375_(360, 20, 0);
        System.out.println("Panel and hotbar dragged, Save clicked: screen " + mc.f_91080_ + ", config/dahud_config.json "
                + Files.readString(FMLPaths.CONFIGDIR.get().resolve("dahud_config.json")));

        var buffer = new MultiBufferSource.BufferSource();
        new ItemInHandRenderer().renderHandsWithItems(0.5f, new PoseStack(), buffer, player, 0xF000F0);
        System.out.println("Hands in first person:\n  " + String.join("\n  ", buffer.drawn));

        Player alex = new Player(new Level(false), "Alex");
        for (int i = 0; i < 60000; i++) alex.tick();
        System.out.println("Server-side player Alex after 60000 ticks: " + alex.saveWithoutId(new CompoundTag()));
        alex.m_150109_().f_35974_.set(0, new ItemStack(Items.f_42447_, 1));
        alex.useItem(InteractionHand.MAIN_HAND);
        CompoundTag saved = alex.saveWithoutId(new CompoundTag());
        System.out.println("After drinking a water bucket: " + saved);
        Player loaded = new Player(new Level(false), "Alex");
        loaded.load(saved);
        System.out.println("Loaded into a new player: " + loaded.saveWithoutId(new CompoundTag()));
    }
}
