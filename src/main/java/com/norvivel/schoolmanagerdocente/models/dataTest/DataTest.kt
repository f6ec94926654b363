/*
 * Declares DataTest, a class with no members or behaviour.
 */
package com.norvivel.schoolmanagerdocente.models.dataTest

class DataTest {
}
