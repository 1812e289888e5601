/*
 * Result type with no fields, so it carries no data.
 */
package com.xj.tool.trans.network.req.data;

public class ActiveSoftResult {
}
