// Stands in for Minecraft's RegistryWrapper and its WrapperLookup; nothing here reads them.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
