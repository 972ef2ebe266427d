/*
 * Adds a Mixin invoker to ItemInHandRenderer that exposes its renderArmWithItem method. Other code
 * can cast a renderer to this interface and call that method with the player, tick, hand, swing
 * and equip progress, pose stack, buffers and light.
 */
package ixnomex.dahud.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ItemInHandRenderer.class)
public interface ItemInHandRendererInvoker {
    /**
     * The string names the target method. The parameters of callRenderArmWithItem must match that
     * method's in order and type.
     */
    @Invoker("renderArmWithItem")
    void callRenderArmWithItem(AbstractClientPlayer player, float partialTick, float pitch,
                              InteractionHand hand, float swingProgress, ItemStack stack,
                              float equipProgress, PoseStack poseStack,
                              MultiBufferSource buffer, int packedLight);
}
