// Stand-in for Minecraft's first-person item renderer: records each item drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Arrays;
import net.minecraft.client.player.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ItemInHandRenderer {
    /**
     * Draws only the main hand's item, with no arm, swing or transform; Minecraft's also draws the
     * off hand and the arms.
     */
    public void renderHandsWithItems(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int packedLight) {
        renderArmWithItem(player, partialTick, 0, InteractionHand.MAIN_HAND, 0,
                player.m_21120_(InteractionHand.MAIN_HAND), 0, poseStack, buffer, packedLight);
    }

    private void renderArmWithItem(AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand,
                                   float swingProgress, ItemStack stack, float equipProgress, PoseStack poseStack,
                                   MultiBufferSource buffer, int packedLight) {
        if (stack.m_41619_()) return;
        boolean left = hand == InteractionHand.OFF_HAND;
        m_269530_(player, stack, left ? ItemDisplayContext.FIRST_PERSON_LEFT_HAND : ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                left, poseStack, buffer, packedLight);
    }

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffer, int light) {
        ((MultiBufferSource.BufferSource) buffer).drawn.add("item " + stack + " " + context + (leftHand ? " left" : " right")
                + " hand, pose " + Arrays.toString(poseStack.poses.peek()));
    }
}
