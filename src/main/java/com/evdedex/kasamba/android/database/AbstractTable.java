/*
 * Base for table helpers, supplying the platform's standard row id column name.
 */
package com.evdedex.kasamba.android.database;

import android.provider.BaseColumns;

public abstract class AbstractTable {

	public static String ID_COLUMN = BaseColumns._ID;

}
