/*
 * Decodes a Java resource, found relative to this class's package unless the name starts with a
 * slash, into a drawable on the context's resources; an IOException, possible only on close, gives
 * null.
 */
package com.talrelor.ad.e;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images shipped beside this class as Java resources.
 */
public final class AdResourceLoader {

	private AdResourceLoader() {
	}

	public static BitmapDrawable loadDrawable(final Context context, final String name) {
		try (InputStream in = AdResourceLoader.class.getResourceAsStream(name)) {
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
		} catch (final IOException e) {
			return null;
		}
	}
}
