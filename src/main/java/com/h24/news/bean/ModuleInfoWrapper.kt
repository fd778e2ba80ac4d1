/*
 * Holds one ModuleInfo in a read-only property, adding no other behavior.
 */
package com.h24.news.bean

class ModuleInfoWrapper (val moduleInfo:ModuleInfo){
}
