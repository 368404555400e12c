// Stand-in for Minecraft's synched data key.
package net.minecraft.network.syncher;
public class EntityDataAccessor<T> {}
