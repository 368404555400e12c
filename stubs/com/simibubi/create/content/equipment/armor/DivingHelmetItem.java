// Stand-in for Create's diving helmet item.
package com.simibubi.create.content.equipment.armor;
import net.minecraft.world.item.Item;
public class DivingHelmetItem extends Item {}
