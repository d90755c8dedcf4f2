// Stand-in for the JitPack library com.jama.carouselview (not served by the registries here),
// with only the members this app calls.
package com.jama.carouselview.enums;

public enum OffsetType {
    CENTER
}
