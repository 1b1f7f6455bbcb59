/*
 * Package-private class holding no fields or methods beyond an empty constructor.
 */
package com.quavalia.digangchedriver.system.adapter;

class EmptyMarker {
	EmptyMarker(){}
}
