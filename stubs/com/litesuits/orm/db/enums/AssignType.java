// Stand-in for LiteOrm (not served): how a primary key gets its value; only BY_MYSELF is used (the app sets it).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF
}
