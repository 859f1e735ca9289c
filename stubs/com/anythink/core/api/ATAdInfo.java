// Stand-in for the TopOn SDK (com.anythink): the shown ad's info, which the app only passes along.
package com.anythink.core.api;

public class ATAdInfo {
}
