package ixnomex.dahud;

import ixnomex.dahud.client.DahudOverlay;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("dahud")
public class Dahud {
    public Dahud() {
        // Forge fires RegisterKeyMappingsEvent on the mod bus; the other handlers come in through
        // @Mod.EventBusSubscriber.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            FMLJavaModLoadingContext.get().getModEventBus().addListener(DahudOverlay::onRegisterKeyMappings);
        }
    }
}
