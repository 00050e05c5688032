/*
 * At the head of every class_746 tick, reads the stack in slot class_1304.field_6166, looks
 * through its enchantment entries for the id enchantmenu:auto_jump, and calls method_6043 when it
 * is found and method_24828 is true. The match is by namespace and path strings, not through
 * AutoJumpEnchantment.KEY or isApplicable.
 */
package com.zenritix.enchantmenu.mixin;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        // The double cast through Object lets the mixin treat itself as the target class it is
        // merged into.
        class_746 player = (class_746) (Object) this;

        // 检查是否装备了带有auto_jump附魔的靴子
        class_1799 bootsStack = player.method_6118(class_1304.field_6166);
        if (bootsStack.method_7960()) {
            return;
        }

        // 检查是否有auto_jump附魔
        boolean hasAutoJump = false;
        class_9304 enchantments = bootsStack.method_58657();
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            // Entries without a registry key yield an empty Optional and are skipped.
            Optional<class_5321<class_1887>> key = entry.method_40230();
            if (key.isPresent()) {
                class_2960 keyId = key.get().method_29177();
                if ("enchantmenu".equals(keyId.method_12836()) &&
                    "auto_jump".equals(keyId.method_12832())) {
                    hasAutoJump = true;
                    break;
                }
            }
        }

        if (hasAutoJump && player.method_24828()) {
            player.method_6043();
        }
    }
}
