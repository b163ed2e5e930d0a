// Stands in for Minecraft's PlayerEntity; nothing here reads it.
package net.minecraft;

public class class_1657 {
}
