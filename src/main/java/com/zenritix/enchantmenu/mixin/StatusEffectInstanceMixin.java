package com.zenritix.enchantmenu.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1293.class)
public class StatusEffectInstanceMixin {

    // 阻止状态效果自然"过期"，由我们手动控制
    @Inject(method = "tick", at = @At("RETURN"), cancellable = true)
    private void onTick(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        // 始终返回true，表示不要移除效果
        if (!cir.getReturnValue()) {
            // Forcing true means a false (expired) result never reaches the caller. Registered
            // effects are removed by the LivingEntityMixin countdown instead.
            cir.setReturnValue(true);
        }
    }
}
