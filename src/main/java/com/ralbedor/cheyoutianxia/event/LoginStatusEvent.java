/*
 * An event with no fields; only its type carries meaning.
 */
package com.ralbedor.cheyoutianxia.event;

public class LoginStatusEvent {
}
