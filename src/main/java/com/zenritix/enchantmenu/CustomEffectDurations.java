package com.zenritix.enchantmenu;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;

/**
 * Custom effect durations that LivingEntityMixin counts down on the side that ticks the
 * registered instance; a removal on the server reaches the client too. Mixin refuses a
 * non-private static method inside a mixin, so they stand here, where callers can reach them.
 */
public class CustomEffectDurations {

    // 用于存储效果实例hash值到自定义持续时间的映射
    public static final Map<Integer, Integer> customEffectDurations = new ConcurrentHashMap<>();

    /**
     * 为指定的效果实例注册自定义持续时间
     * @param instance 状态效果实例
     * @param durationTicks 持续时间（tick）
     */
    public static void registerCustomEffectDuration(class_1293 instance, int durationTicks) {
        // Registering the same instance again replaces its remaining count rather than adding to
        // it.
        int effectHash = System.identityHashCode(instance);
        customEffectDurations.put(effectHash, durationTicks);
    }
}
