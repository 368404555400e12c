// Stand-in for Minecraft's data serializer.
package net.minecraft.network.syncher;
public class EntityDataSerializer<T> {}
