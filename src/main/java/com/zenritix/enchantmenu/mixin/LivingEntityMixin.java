/*
 * At the head of every class_1309 tick, decrements the count stored in the static
 * customEffectDurations map for each class_1293 in statusEffects, keyed by its identity hash. When
 * a count reaches zero, the record is dropped and the effect is removed with method_6016. Since
 * StatusEffectInstanceMixin forces tick to return true, this countdown is the removal path for
 * those effects.
 */
package com.zenritix.enchantmenu.mixin;

import static com.zenritix.enchantmenu.CustomEffectDurations.customEffectDurations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Shadow
    protected Map<class_6880<class_1291>, class_1293> statusEffects;

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        List<class_6880<class_1291>> expiredEffects = new ArrayList<>();

        // 遍历所有状态效果，检查自定义持续时间
        for (Map.Entry<class_6880<class_1291>, class_1293> entry : statusEffects.entrySet()) {
            class_1293 effectInstance = entry.getValue();
            if (effectInstance != null) {
                // 使用对象identity hash作为key
                int effectHash = System.identityHashCode(effectInstance);

                // A record only affects the exact instance object it was stored for.
                if (customEffectDurations.containsKey(effectHash)) {
                    int remaining = customEffectDurations.get(effectHash) - 1;
                    // A stored 3 becomes 2 and is written back; a stored 1 becomes 0 and expires
                    // this tick, so a count of n ends the effect on the nth tick.
                    if (remaining <= 0) {
                        // 移除自定义持续时间记录
                        customEffectDurations.remove(effectHash);
                        // 记录待移除的效果
                        class_6880<class_1291> effectEntry = entry.getKey();
                        if (effectEntry != null) {
                            expiredEffects.add(effectEntry);
                        }
                    } else {
                        customEffectDurations.put(effectHash, remaining);
                    }
                }
            }
        }

        // 遍历结束后再移除效果，避免在迭代中修改映射
        for (class_6880<class_1291> effectEntry : expiredEffects) {
            entity.method_6016(effectEntry);
        }
    }
}
