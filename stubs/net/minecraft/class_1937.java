// Stands in for Minecraft's World; nothing here reads it.
package net.minecraft;

public class class_1937 {
}
