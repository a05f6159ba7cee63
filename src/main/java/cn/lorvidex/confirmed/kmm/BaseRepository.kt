/*
 * Declares an empty open base class for repositories, with no members.
 */
package cn.lorvidex.confirmed.kmm

open class BaseRepository
