// Stands in for Minecraft's TagKey: a named set of entries, filled by the host.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_6862<T> {
    public final Set<T> members = new HashSet<>();
}
