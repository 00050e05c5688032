/*
 * Defines the registry key enchantmenu:auto_jump and isApplicable, which accepts only a non-empty
 * stack whose item is a class_1738 with method_7685 equal to class_1304.field_6166.
 */
package com.zenritix.enchantmenu.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class AutoJumpEnchantment {

    public static final class_5321<class_1887> KEY = class_5321.method_29179(
        class_7924.field_41265,
        class_2960.method_60655("enchantmenu", "auto_jump")
    );

    public static boolean isApplicable(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Items of any other type return false here.
        if (!(stack.method_7909() instanceof class_1738 armorItem)) return false;
        return armorItem.method_7685() == class_1304.field_6166;
    }
}
